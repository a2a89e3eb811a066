/*
 * A Gson envelope for server replies. Callers read getReturnX().getHead() for the result and error
 * fields and getReturnX().getData() for the payload.
 */
package com.torsanix.huandian.bean;

import com.google.gson.annotations.SerializedName;

/** A server reply: {"return":{"head":{"result","error_code","error_reason"},"data":{...}}}. */
public class BaseModel {
    /**
     * return is a Java keyword, so the field is named returnX and mapped back with SerializedName.
     */
    @SerializedName("return")
    private ReturnX returnX;

    public ReturnX getReturnX() {
        return returnX;
    }

    public static class ReturnX {
        private Head head;
        /**
         * Typed as Object, so Gson fills it with generic maps, lists or primitives, and callers
         * must convert it to a concrete bean.
         */
        private Object data;

        public Head getHead() {
            return head;
        }

        public Object getData() {
            return data;
        }
    }
    public static class Head {
        private String result;
        /**
         * These snake_case names match the JSON keys directly; any key missing from the reply
         * leaves its field null.
         */
        private String error_code;
        private String error_reason;

        public String getResult() {
            return result;
        }

        public String getError_code() {
            return error_code;
        }

        public String getError_reason() {
            return error_reason;
        }
    }
}

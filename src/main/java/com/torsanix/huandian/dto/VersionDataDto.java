/*
 * Holds a version-check response for Gson: a query type plus a nested result with four strings
 * named necessary, newestversion, needupdate and url. Callers read the nested bean through
 * getResult and must parse or compare these strings themselves.
 */
package com.torsanix.huandian.dto;

import com.google.gson.annotations.SerializedName;

public class VersionDataDto {

    /**
     * No annotation here, so Gson matches this field to the JSON key query_type by its field name.
     */
    private String query_type;

    /**
     * The explicit name equals the field name, so renaming the field keeps the JSON key result.
     */
    @SerializedName("result")
    private ResultBean result;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * All four values stay raw strings, so a missing key leaves its field null rather than a
     * default.
     */
    public class ResultBean {
        private String necessary;
        private String newestversion;
        private String needupdate;
        private String url;

        public String getNecessary() {
            return necessary;
        }

        public void setNecessary(String necessary) {
            this.necessary = necessary;
        }

        public String getNewestversion() {
            return newestversion;
        }

        public void setNewestversion(String newestversion) {
            this.newestversion = newestversion;
        }

        public String getNeedupdate() {
            return needupdate;
        }

        public void setNeedupdate(String needupdate) {
            this.needupdate = needupdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

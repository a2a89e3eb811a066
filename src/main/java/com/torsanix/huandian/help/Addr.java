/*
 * Holds the two strings that name one server call, a bl class name and a function name, which
 * RequestData copies into the request's service block.
 */
package com.torsanix.huandian.help;

public class Addr {
    String bl;
    String function;

    public Addr(String bl, String function) {
        this.bl = bl;
        this.function = function;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}

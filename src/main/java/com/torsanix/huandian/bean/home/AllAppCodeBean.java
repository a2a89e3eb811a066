/*
 * Maps a Gson-parsed response in which every top-level key except query_type holds an object of
 * four strings: Code, child_id, child_value and child_desc. An @SerializedName binds each such key
 * to a field typed as one of the nested classes. Gson fills those nested objects by matching their
 * field names exactly, so the capital "Code" key is required. A key absent from the response
 * leaves its field null, and chains like getExchangerUrl().getChild_value() then throw
 * NullPointerException. Only query_type sits at the top level as a plain String.
 */
package com.torsanix.huandian.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * The annotations hold the PascalCase JSON keys, and the fields hold the camelCase names used in
 * Java, so either side can change without touching the other.
 */
public class AllAppCodeBean {

    /**
     * Gson expects a JSON object under "AppLogin"; a string or number there makes the whole parse
     * fail with an exception rather than leaving only this field null.
     */
    @SerializedName("AppLogin")
    private AppLogin appLogin;
    @SerializedName("LoginTypePhoneLogin")
    private LoginTypePhoneLogin loginTypePhoneLogin;
    /**
     * The one unannotated top-level field, filled only from a key spelled exactly query_type.
     */
    private String query_type;
    @SerializedName("NationChina")
    private NationChina nationChina;
    @SerializedName("TotalPlatForm")
    private TotalPlatForm totalPlatForm;
    @SerializedName("PhoneTypeIos")
    private PhoneTypeIos phoneTypeIos;
    @SerializedName("PhoneTypeAndroid")
    private PhoneTypeAndroid phoneTypeAndroid;
    @SerializedName("PwdTypeLoginPwd")
    private PwdTypeLoginPwd pwdTypeLoginPwd;
    @SerializedName("AssetsTypePoint")
    private AssetsTypePoint assetsTypePoint;
    @SerializedName("QuotationUpdateTime")
    private QuotationUpdateTime quotationUpdateTime;
    @SerializedName("ChangeItemUrl")
    private ChangeItemUrl changeItemUrl;
    @SerializedName("ChangeOrderUrl")
    private ChangeOrderUrl changeOrderUrl;
    @SerializedName("ExchangerUrl")
    private ExchangerUrl exchangerUrl;
    /**
     * Typed as ExchangerUrl, not as the SwitchGuessLikeIOS class below; both declare the same four
     * fields, so Gson fills it the same way, and callers read it through ExchangerUrl's getters.
     */
    @SerializedName("SwitchGuessLikeIOS")
    private ExchangerUrl switchGuessLikeIOS;

    /**
     * Returns null when the response lacked "SwitchGuessLikeIOS", so read its child_value only
     * after a null check.
     */
    public ExchangerUrl getSwitchGuessLikeIOS() {
        return switchGuessLikeIOS;
    }

    public void setSwitchGuessLikeIOS(ExchangerUrl switchGuessLikeIOS) {
        this.switchGuessLikeIOS = switchGuessLikeIOS;
    }

    /**
     * Reads a field declared further down the class; Java allows a method to use a field declared
     * later, and Gson binds it the same way wherever it sits.
     */
    public ExchangerUrl getSwitchGuessLikeAndroid() {
        return switchGuessLikeAndroid;
    }

    public void setSwitchGuessLikeAndroid(ExchangerUrl switchGuessLikeAndroid) {
        this.switchGuessLikeAndroid = switchGuessLikeAndroid;
    }

    /**
     * Also typed ExchangerUrl, so the Android and iOS switches and the exchanger entry share one
     * class, and any code that takes an ExchangerUrl accepts all three.
     */
    @SerializedName("SwitchGuessLikeAndroid")
    private ExchangerUrl switchGuessLikeAndroid;

    /**
     * Hands back the nested object Gson created, so setting its child_value through this reference
     * changes the value this bean holds.
     */
    public ChangeItemUrl getChangeItemUrl() {
        return changeItemUrl;
    }

    public void setChangeItemUrl(ChangeItemUrl changeItemUrl) {
        this.changeItemUrl = changeItemUrl;
    }

    public ChangeOrderUrl getChangeOrderUrl() {
        return changeOrderUrl;
    }

    public void setChangeOrderUrl(ChangeOrderUrl changeOrderUrl) {
        this.changeOrderUrl = changeOrderUrl;
    }

    public ExchangerUrl getExchangerUrl() {
        return exchangerUrl;
    }

    public void setExchangerUrl(ExchangerUrl exchangerUrl) {
        this.exchangerUrl = exchangerUrl;
    }

    /**
     * The value inside stays the raw child_value String; this bean converts nothing to a number or
     * a date.
     */
    public QuotationUpdateTime getQuotationUpdateTime() {
        return quotationUpdateTime;
    }

    public void setQuotationUpdateTime(QuotationUpdateTime quotationUpdateTime) {
        this.quotationUpdateTime = quotationUpdateTime;
    }

    public AssetsTypePoint getAssetsTypePoint() {
        return assetsTypePoint;
    }

    public void setAssetsTypePoint(AssetsTypePoint assetsTypePoint) {
        this.assetsTypePoint = assetsTypePoint;
    }

    public PwdTypeLoginPwd getPwdTypeLoginPwd() {
        return pwdTypeLoginPwd;
    }

    public void setPwdTypeLoginPwd(PwdTypeLoginPwd pwdTypeLoginPwd) {
        this.pwdTypeLoginPwd = pwdTypeLoginPwd;
    }

    /**
     * Returns query_type exactly as sent, or null when the key is absent.
     */
    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public AppLogin getAppLogin() {
        return appLogin;
    }

    /**
     * Stores the reference unchecked; passing null clears the entry just as an absent JSON key
     * would.
     */
    public void setAppLogin(AppLogin appLogin) {
        this.appLogin = appLogin;
    }

    public LoginTypePhoneLogin getLoginTypePhoneLogin() {
        return loginTypePhoneLogin;
    }

    public void setLoginTypePhoneLogin(LoginTypePhoneLogin loginTypePhoneLogin) {
        this.loginTypePhoneLogin = loginTypePhoneLogin;
    }

    public NationChina getNationChina() {
        return nationChina;
    }

    public void setNationChina(NationChina nationChina) {
        this.nationChina = nationChina;
    }

    public TotalPlatForm getTotalPlatForm() {
        return totalPlatForm;
    }

    public void setTotalPlatForm(TotalPlatForm totalPlatForm) {
        this.totalPlatForm = totalPlatForm;
    }

    public PhoneTypeIos getPhoneTypeIos() {
        return phoneTypeIos;
    }

    public void setPhoneTypeIos(PhoneTypeIos phoneTypeIos) {
        this.phoneTypeIos = phoneTypeIos;
    }

    public PhoneTypeAndroid getPhoneTypeAndroid() {
        return phoneTypeAndroid;
    }

    public void setPhoneTypeAndroid(PhoneTypeAndroid phoneTypeAndroid) {
        this.phoneTypeAndroid = phoneTypeAndroid;
    }

    /**
     * Has the same four-field shape as every nested class here; it is non-static, so outside Gson
     * an instance needs an outer bean, e.g. bean.new SwitchGuessLikeAndroid().
     */
    public class SwitchGuessLikeAndroid {

        /**
         * The upper-case C matches the JSON key "Code"; with no annotation, renaming this field to
         * code would stop it from being filled.
         */
        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        /**
         * Getters return the stored text unchanged, and return null for any of the four keys
         * missing from this object.
         */
        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * Has the same fields as SwitchGuessLikeAndroid; the "SwitchGuessLikeIOS" key itself is read
     * into ExchangerUrl through the field declared above.
     */
    public class SwitchGuessLikeIOS {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * The type of three fields: exchangerUrl and both guess-like switches, so any change to its
     * fields changes how all three keys are parsed.
     */
    public class ExchangerUrl {

        private String Code;
        private String child_id;
        /**
         * child_value keeps the raw string for each of those three keys, whatever text the
         * response held.
         */
        private String child_value;
        private String child_desc;

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * Bound only to "ChangeOrderUrl"; Gson picks a nested class by the declared type of the field,
     * so the class's own name plays no part in parsing.
     */
    public class ChangeOrderUrl {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * Parsed from "ChangeItemUrl" into the same four strings; Gson skips any extra keys inside
     * that object rather than failing.
     */
    public class ChangeItemUrl {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * Any timing logic must parse child_value itself; a non-numeric or empty string is stored here
     * without complaint.
     */
    public class QuotationUpdateTime {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * Holds the "AssetsTypePoint" object; like its siblings it has no behaviour, only the four
     * strings and their accessors.
     */
    public class AssetsTypePoint {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * Mapped from "PwdTypeLoginPwd"; if that key holds JSON null, Gson sets the field to null,
     * just as when the key is missing.
     */
    public class PwdTypeLoginPwd {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }
    }

    /**
     * Declares its getters in a different order from the classes above; the order has no effect,
     * since Gson works on fields.
     */
    public class PhoneTypeAndroid {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }
    }

    /**
     * Filled from "PhoneTypeIos" with the same four keys as the Android counterpart above.
     */
    public class PhoneTypeIos {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }
    }

    /**
     * Two TotalPlatForm objects compare by identity, because none of these classes overrides
     * equals or hashCode.
     */
    public class TotalPlatForm {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }
    }

    /**
     * Returned by getNationChina; each of its four values is null when the matching key is missing
     * inside "NationChina".
     */
    public class NationChina {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }
    }

    /**
     * Gson sets these private fields by reflection; the setters serve only code that builds or
     * edits the bean by hand.
     */
    public class LoginTypePhoneLogin {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }
    }

    /**
     * When a bean is serialised back with Gson, this object is written under "AppLogin" with the
     * same four keys, since the annotations apply in both directions.
     */
    public class AppLogin {

        private String Code;
        private String child_id;
        private String child_value;
        private String child_desc;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getChild_value() {
            return child_value;
        }

        public void setChild_value(String child_value) {
            this.child_value = child_value;
        }

        public String getChild_desc() {
            return child_desc;
        }

        public void setChild_desc(String child_desc) {
            this.child_desc = child_desc;
        }
    }
}

/*
 * Holds a flat set of device, network, user and app details as plain strings, each with one getter
 * and one setter and no other logic. Nothing is validated or converted. Every field starts as null
 * and keeps whatever string was last set, so callers that need numbers, such as the coordinates,
 * must parse them. No field has a name annotation, so the snake_case field names are the only
 * names a reflective serializer could use for them.
 */
package com.torsanix.huandian.bean.home;

public class PhoneInforBean {
    /**
     * The network fields keep the address and both coordinates as text. A value like 120.15 stays
     * exactly as the caller formatted it, and no range check applies.
     */
    private String net_ip;
    private String net_longitude;
    private String net_latitude;
    private String user_seq;
    private String phone_uuid;
    /**
     * The identifier fields from uuid down to model are independent strings. Setting one never
     * fills or clears another, so a caller that cannot read an identifier simply leaves it null.
     */
    private String phone_imei;
    private String phone_sn;
    private String phone_device;
    private String phone_product;
    private String phone_brand;
    private String phone_username;
    private String phone_model;
    private String phone_px;
    /**
     * Operating system name, version and language are separate strings with no shared format rule.
     */
    private String phone_sys_name;
    private String phone_sys_version;
    private String phone_sys_language;
    private String phone_net_communications;
    private String app_version;
    /**
     * The two type fields and phone_info are free strings as well. Nothing in this class ties
     * phone_type_cv to child_id_phone_type.
     */
    private String child_id_phone_type;
    private String phone_type_cv;
    private String phone_info;


    /**
     * Each accessor pair below reads or writes its field directly. A getter returns null until the
     * matching setter has run.
     */
    public String getNet_ip() {
        return net_ip;
    }

    public void setNet_ip(String net_ip) {
        this.net_ip = net_ip;
    }

    public String getNet_longitude() {
        return net_longitude;
    }

    public void setNet_longitude(String net_longitude) {
        this.net_longitude = net_longitude;
    }

    public String getNet_latitude() {
        return net_latitude;
    }

    public void setNet_latitude(String net_latitude) {
        this.net_latitude = net_latitude;
    }
    public String getUser_seq() {
        return user_seq;
    }

    public void setUser_seq(String user_seq) {
        this.user_seq = user_seq;
    }

    public String getPhone_uuid() {
        return phone_uuid;
    }

    public void setPhone_uuid(String phone_uuid) {
        this.phone_uuid = phone_uuid;
    }

    public String getPhone_imei() {
        return phone_imei;
    }

    public void setPhone_imei(String phone_imei) {
        this.phone_imei = phone_imei;
    }

    public String getPhone_sn() {
        return phone_sn;
    }

    public void setPhone_sn(String phone_sn) {
        this.phone_sn = phone_sn;
    }

    public String getPhone_device() {
        return phone_device;
    }

    public void setPhone_device(String phone_device) {
        this.phone_device = phone_device;
    }

    public String getPhone_product() {
        return phone_product;
    }

    public void setPhone_product(String phone_product) {
        this.phone_product = phone_product;
    }

    public String getPhone_brand() {
        return phone_brand;
    }

    public void setPhone_brand(String phone_brand) {
        this.phone_brand = phone_brand;
    }

    public String getPhone_username() {
        return phone_username;
    }

    public void setPhone_username(String phone_username) {
        this.phone_username = phone_username;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getPhone_px() {
        return phone_px;
    }

    public void setPhone_px(String phone_px) {
        this.phone_px = phone_px;
    }

    public String getPhone_sys_name() {
        return phone_sys_name;
    }

    public void setPhone_sys_name(String phone_sys_name) {
        this.phone_sys_name = phone_sys_name;
    }

    public String getPhone_sys_version() {
        return phone_sys_version;
    }

    public void setPhone_sys_version(String phone_sys_version) {
        this.phone_sys_version = phone_sys_version;
    }

    public String getPhone_sys_language() {
        return phone_sys_language;
    }

    public void setPhone_sys_language(String phone_sys_language) {
        this.phone_sys_language = phone_sys_language;
    }

    public String getPhone_net_communications() {
        return phone_net_communications;
    }

    public void setPhone_net_communications(String phone_net_communications) {
        this.phone_net_communications = phone_net_communications;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getChild_id_phone_type() {
        return child_id_phone_type;
    }

    public void setChild_id_phone_type(String child_id_phone_type) {
        this.child_id_phone_type = child_id_phone_type;
    }

    public String getPhone_type_cv() {
        return phone_type_cv;
    }

    public void setPhone_type_cv(String phone_type_cv) {
        this.phone_type_cv = phone_type_cv;
    }

    public String getPhone_info() {
        return phone_info;
    }

    /**
     * This last setter, like the rest, stores the reference as given, including null or an empty
     * string.
     */
    public void setPhone_info(String phone_info) {
        this.phone_info = phone_info;
    }
}

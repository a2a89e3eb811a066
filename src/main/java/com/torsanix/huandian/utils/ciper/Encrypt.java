package com.torsanix.huandian.utils.ciper;

public interface Encrypt {

    /**
     * encrypt the data
     *
     * @param data targets
     * @return data
     */
    byte[] encrypt(byte[] data);

}

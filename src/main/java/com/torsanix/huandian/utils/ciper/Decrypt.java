package com.torsanix.huandian.utils.ciper;

public interface Decrypt {
    /**
     * decrypt the data
     *
     * @param data target
     * @return data
     */
    byte[] decrypt(byte[] data);
}

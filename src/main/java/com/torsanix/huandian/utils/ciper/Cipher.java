/*
 * Abstract base joining the Encrypt and Decrypt byte-array contracts.
 */
package com.torsanix.huandian.utils.ciper;

public abstract class Cipher implements Encrypt, Decrypt{

    public Cipher() {
    }
}

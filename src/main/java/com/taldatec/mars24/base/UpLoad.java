/*
 * Single-method contract for classes that upload something when asked.
 */
package com.taldatec.mars24.base;

public interface UpLoad {
    void upload();
}

package com.taldatec.mars24.utils;

/**
 * Adds no overrides; all behaviour comes from the superclass.
 */
public class MarsGlideModule extends com.bumptech.glide.module.AppGlideModule{
}

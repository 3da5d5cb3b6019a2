/*
 * Empty annotated module that has Glide's annotation processor generate the app's GlideRequests
 * API.
 */
package com.taldatec.mars24.utils;

@com.bumptech.glide.annotation.GlideModule
public class MarsGlideModule extends com.bumptech.glide.module.AppGlideModule{
}

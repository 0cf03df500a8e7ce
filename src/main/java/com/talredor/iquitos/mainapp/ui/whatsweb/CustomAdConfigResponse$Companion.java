/*
 * Supplies the single CustomAdConfigSerializer instance as an untyped TypeSerializer whenever
 * serializer() is called.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import app.directchat.CustomAdConfigSerializer;

import serialization.TypeSerializer;

public final class CustomAdConfigResponse$Companion {
    public final TypeSerializer<Object> serializer() {
        return CustomAdConfigSerializer.INSTANCE;
    }
}

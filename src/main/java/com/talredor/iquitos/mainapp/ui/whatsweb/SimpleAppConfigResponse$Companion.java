/*
 * Supplies the single SimpleAppConfigSerializer instance as an untyped TypeSerializer whenever
 * serializer() is called.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import app.directchat.SimpleAppConfigSerializer;

import serialization.TypeSerializer;

public final class SimpleAppConfigResponse$Companion {
    public final TypeSerializer<Object> serializer() {
        return SimpleAppConfigSerializer.INSTANCE;
    }
}

/*
 * Turns an incoming launch into a routing call. The intent's data URI, which may be null, goes
 * with this Activity to SchemaRouter.INSTANCE, and then the Activity finishes at once. A first
 * launch through onCreate and a later intent through onNewIntent both take this path via
 * handleIntentUri.
 */
package com.obroto.lib.common.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obroto.lib.common.module.SchemaRouter;

/**
 * 处理 URI (schema) 的代理 Activity。
 * 交由 SchemaRouter 处理，再立即 finish()。
 */
public final class SchemaProxyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntentUri(getIntent().getData());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentUri(intent != null ? intent.getData() : null);
    }

    public final void handleIntentUri(Uri uri) {
        SchemaRouter.INSTANCE.handle(this, uri);   // 统一交给外部处理器
        finish();             // 立即关闭，不驻留
    }
}

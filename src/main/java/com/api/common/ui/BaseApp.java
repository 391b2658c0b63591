/*
 * Application base that publishes itself statically in onCreate and derives the channel and
 * protocol URL from values subclasses must supply.
 */
package com.api.common.ui;

import android.app.Application;

import com.api.common.categories.ContextsKt;

/**
 * Application base: the running instance in {@link #ref}, the channel from the manifest and the
 * names the policy pages and SDKs need.
 */
public abstract class BaseApp extends Application {
  public static BaseApp ref;

  @Override
  public void onCreate() {
    super.onCreate();
    // ref stays null until Application.onCreate, which runs after content providers are created.
    ref = this;
  }

  /**
   * The market channel: meta-data UMENG_CHANNEL, "huawei" when absent (as CommonCache does).
   */
  public String getChannel() {
    return ContextsKt.metaData(this, "UMENG_CHANNEL", "huawei");
  }

  public abstract String getUmengKey();

  /**
   * Follows getChannel, so overriding getChannel changes both.
   */
  public String getUmengChannel() {
    return getChannel();
  }

  public abstract String getSoftName();

  public abstract String getCompanyName();

  public abstract String getContact();

  public String protocolUrl() {
    return ContextsKt.protocolUrl(this, getSoftName(), getCompanyName(), getContact());
  }

  public abstract String privateUrl();
}

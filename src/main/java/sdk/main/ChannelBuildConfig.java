/*
 * Build constants for the channel base module, plus two comma-separated lists of module names.
 * Every entry in PRELOAD_MODULES, share and voice, also appears in MODULE_NAMES.
 */
package sdk.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ChannelBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.channel.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.8.5-dev6";
  public static final String PRELOAD_MODULES = "share,voice";
  public static final String MODULE_NAMES = "adjust,voice,share,push,debug_sdk,screenrecord,translate,rating,download,upgrade,im,rn,gpm_monitor,ad,mediaupload,udp,location,emoticon,agreement,boost,rtc";
}

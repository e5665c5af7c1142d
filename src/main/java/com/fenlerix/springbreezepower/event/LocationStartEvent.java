package com.fenlerix.springbreezepower.event;

/**
 * 描述：开始后台定位.
 */
public class LocationStartEvent {
}

/*
 * Regex patterns for a fixed prefix, four word characters, then R or T.
 */
package com.fenlerix.springbreezepower.param;

/**
 * CFF参数
 */
public interface CFFParam {
    /*正则表达式*/
    String regR = "9RH0N\\w{4}R";
    String regT = "9RH0N\\w{4}T";
    /*后缀分辨*/
    String endR = "R";
    String endT = "T";

    String regStr = "9RH0N";
}

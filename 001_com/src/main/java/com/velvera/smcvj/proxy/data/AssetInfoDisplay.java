/*
 * Plain holder for one asset row: category, title, attribute and value strings.
 */
package com.velvera.smcvj.proxy.data;

public class AssetInfoDisplay {
    public String category;
    public String title;
    public String attribute;
    public String value;
}

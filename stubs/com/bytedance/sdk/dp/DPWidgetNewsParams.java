// Stand-in for the content SDK (com.bytedance.sdk.dp): the parameters of a news feed request.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String mChannelCategory;
}

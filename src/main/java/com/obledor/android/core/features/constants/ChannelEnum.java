/*
 * Two channels with non-contiguous ids, 7 and 13, mapped back from an id by a linear scan.
 */
package com.obledor.android.core.features.constants;

public enum ChannelEnum {
    INTERNET_BANKING(7),
    MOBILE(13);

    private int channelId;

    private ChannelEnum(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean equals(int value) {
        return channelId == value;
    }

    /**
     * Any other id, such as 8, yields null.
     */
    public static ChannelEnum getChannel(int id) {
        for (ChannelEnum value : values()) {
            if (value.getChannelId() == id) {
                return value;
            }
        }

        return null;
    }
}

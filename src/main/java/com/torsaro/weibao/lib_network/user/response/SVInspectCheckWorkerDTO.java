/*
 * Holds a worker entry with username, nickname and a selected flag, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: username, then nickname, then selected as one byte. Changing that
 * order on one side only would shift every value read back.
 */
package com.torsaro.weibao.lib_network.user.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 转派任务接口列表数据
 */
public class SVInspectCheckWorkerDTO implements Parcelable {

    private String username;
    private String nickname;
    private boolean selected;

    public SVInspectCheckWorkerDTO(String username, String nickname ,boolean selected) {
        this.username = username;
        this.nickname = nickname;
        this.selected = selected;
    }

    protected SVInspectCheckWorkerDTO(Parcel in) {
        username = in.readString();
        nickname = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<SVInspectCheckWorkerDTO> CREATOR = new Creator<SVInspectCheckWorkerDTO>() {
        @Override
        public SVInspectCheckWorkerDTO createFromParcel(Parcel in) {
            return new SVInspectCheckWorkerDTO(in);
        }

        @Override
        public SVInspectCheckWorkerDTO[] newArray(int size) {
            return new SVInspectCheckWorkerDTO[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

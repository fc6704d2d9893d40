package com.tuya.smart.ipc.localphotovideo.view;

public interface IAlbumContentView {
}

package com.tuya.smart.ipc.localphotovideo.utils;

public class AlbumTools {
}

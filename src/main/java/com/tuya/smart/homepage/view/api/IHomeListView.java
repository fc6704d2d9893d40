package com.tuya.smart.homepage.view.api;

public interface IHomeListView {
}

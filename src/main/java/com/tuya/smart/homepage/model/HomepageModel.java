package com.tuya.smart.homepage.model;

public class HomepageModel {
}

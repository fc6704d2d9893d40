package com.tuyasmart.stencil.bean;

public interface IDevUIBean {
}

package com.tuyasmart.stencil.adapter;

public class CatchLinearLayoutManager {
}

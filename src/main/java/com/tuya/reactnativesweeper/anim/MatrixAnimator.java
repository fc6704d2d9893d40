package com.tuya.reactnativesweeper.anim;

public class MatrixAnimator {
}

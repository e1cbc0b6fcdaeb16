package com.smarteist.autoimageslider;

/**
 * Stand-in: page transitions, which SliderView does not animate.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}

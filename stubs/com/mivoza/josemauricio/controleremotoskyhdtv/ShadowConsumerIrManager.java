package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's infrared emitter, android.hardware.ConsumerIrManager, a device that
 * Robolectric does not have (its getSystemService(CONSUMER_IR_SERVICE) gives null). Enabled for
 * every run through robolectric.properties. It answers that the phone has an emitter unless a
 * test says otherwise, keeps every transmit for a test to read and prints one line per transmit.
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    private static boolean hasIrEmitter = true;
    private static final List<Integer> frequencies = new ArrayList<>();
    private static final List<int[]> patterns = new ArrayList<>();

    /** Back to a phone with an emitter and nothing sent; state is static, so tests call this. */
    public static void reset() {
        hasIrEmitter = true;
        frequencies.clear();
        patterns.clear();
    }

    public static void setHasIrEmitter(boolean value) {
        hasIrEmitter = value;
    }

    public static List<Integer> getFrequencies() {
        return frequencies;
    }

    public static List<int[]> getPatterns() {
        return patterns;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasIrEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        patterns.add(pattern.clone());
        System.out.println("IR " + carrierFrequency + " Hz " + Arrays.toString(pattern));
    }
}

package com.s.q;

import android.media.AudioFormat;
import android.media.AudioManager;

import javax.inject.Inject;

import kotlin.time.Duration;

public final class ToneFactory {
  private final int sampleRate;

  @Inject
  public ToneFactory(AudioManager audioManager) {
    // Use device's preferred output sample rate; a missing or zero rate falls back to 44.1 kHz
    String nativeRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
    Integer parsedRate = nativeRate != null ? Integer.parseInt(nativeRate) : null;
    sampleRate = parsedRate != null && parsedRate != 0 ? parsedRate : 44100;
  }

  public Tone createTone(long duration, double frequency, float volume) {
    if (!(0f <= volume && volume <= 1f)) {
      throw new IllegalArgumentException("Volume must be between 0 and 1");
    }

    int totalSamples = (int) ((sampleRate * Tone.inWholeMilliseconds(duration) / 1000f));
    byte[] pcmBytes = new byte[totalSamples * 2]; // 16-bit = 2 bytes per sample
    int byteIndex = 0;

    for (int i = 0; i < totalSamples; i++) {
      double angle = 2.0 * Math.PI * i * (frequency / sampleRate);
      short sample = (short) (Math.sin(angle) * Short.MAX_VALUE * volume);
      pcmBytes[byteIndex++] = (byte) (sample & 0xFF);         // Low byte
      pcmBytes[byteIndex++] = (byte) ((sample >>> 8) & 0xFF); // High byte
    }

    AudioFormat format = new AudioFormat.Builder()
        .setSampleRate(sampleRate)
        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
        .build();

    return Tone.create(format, duration, pcmBytes);
  }
}

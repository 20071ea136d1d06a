package com.s.q;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToneFactoryProvider implements Factory {
  private final Provider<AudioManager> audioManagerProvider;

  private ToneFactoryProvider(Provider<AudioManager> provider) {
    this.audioManagerProvider = provider;
  }

  public static ToneFactoryProvider create(Provider<AudioManager> provider) {
    return new ToneFactoryProvider(provider);
  }

  @Override
  public Object get() {
    return new ToneFactory(audioManagerProvider.get());
  }
}

package com.s.q;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToneAlertPlayerFactory implements Factory {
  private final Provider<ToneFactory> toneFactoryProvider;

  private ToneAlertPlayerFactory(Provider<ToneFactory> provider) {
    this.toneFactoryProvider = provider;
  }

  public static ToneAlertPlayerFactory create(Provider<ToneFactory> provider) {
    return new ToneAlertPlayerFactory(provider);
  }

  @Override
  public Object get() {
    return new ToneAlertPlayer(toneFactoryProvider.get());
  }
}

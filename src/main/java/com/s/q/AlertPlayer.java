package com.s.q;

import com.stripe.jvmcore.hardware.status.AudioAlertType;

public interface AlertPlayer {
  void play(AudioAlertType type);
}

package com.s.q;

import android.media.AudioTrack;

import com.stripe.jvmcore.hardware.status.AudioAlertType;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

@Singleton
public final class ToneAlertPlayer implements AlertPlayer {
  private static int decodeIndex;
  private static byte[] decodeKey;
  private final Tone firstTone;
  private final Tone alertTone;

  @Inject
  public ToneAlertPlayer(ToneFactory toneFactory) {
    firstTone = toneFactory.createTone(DurationKt.toDuration(500, DurationUnit.MILLISECONDS), 1500.0, 1.0f);

    alertTone = toneFactory.createTone(DurationKt.toDuration(200, DurationUnit.MILLISECONDS), 750.0, 1.0f)
        .plus(toneFactory.createTone(DurationKt.toDuration(200, DurationUnit.MILLISECONDS), 0.0, 0.0f))
        .plus(toneFactory.createTone(DurationKt.toDuration(200, DurationUnit.MILLISECONDS), 750.0, 1.0f));
  }

  @Override
  public void play(AudioAlertType status) {
    try {
      int[] switchMap = WhenMappings.$SwitchMap$com$stripe$jvmcore$hardware$status$AudioAlertType;
      int index;
      try {
        // The enum index is read reflectively through an encoded method name
        byte[] key = decodeKey;
        byte[] nameBytes = new byte[7];
        int value = 4;
        decode:
        {
          byte step;
          int keyIndex;
          int length;
          if (key == null) {
            step = 7;
            keyIndex = 4;
            length = 0;
          } else {
            keyIndex = 4;
            value = 111;
            nameBytes[0] = (byte) value;
            length = 1;
            if (length == 7) {
              break decode;
            }
            step = key[keyIndex];
          }
          while (true) {
            value = value + step - 1;
            keyIndex++;
            nameBytes[length++] = (byte) value;
            if (length == 7) {
              break;
            }
            step = key[keyIndex];
          }
        }
        index = (Integer) AudioAlertType.class.getMethod(new String(nameBytes, 0), null).invoke(status, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      Tone tone;

      switch (switchMap[index]) {
        case 1:
          tone = firstTone;
          break;
        case 2:
          tone = alertTone;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      AudioTrack audioTrack = new AudioTrack.Builder()
          .setAudioFormat(tone.format)
          .setBufferSizeInBytes(tone.samples.length)
          .setTransferMode(AudioTrack.MODE_STATIC)
          .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
          .build();

      audioTrack.write(tone.samples, 0, tone.samples.length);
      // The track is released once its last frame (two bytes each, 16-bit mono) has played.
      audioTrack.setNotificationMarkerPosition(tone.samples.length / 2);
      audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
        @Override
        public void onMarkerReached(AudioTrack track) {
          track.release();
        }

        @Override
        public void onPeriodicNotification(AudioTrack track) {}
      });
      audioTrack.play();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static {
    {
      byte[] key = new byte[]{};
      decodeKey = key;
      decodeIndex = 149;
    }
    new Companion((byte) 0);
    Reflection.getOrCreateKotlinClass(ToneAlertPlayer.class).getSimpleName();
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }

  public static final class WhenMappings {
    private static int decodeIndex;
    private static byte[] decodeKey;
    public static final int[] $SwitchMap$com$stripe$jvmcore$hardware$status$AudioAlertType;

    private static void decodeMethodName(Object[] out) {
      byte[] key = decodeKey;
      byte[] nameBytes = new byte[7];
      int charIndex = 0;
      int keyIndex = 4;
      int value = 111;
      if (key == null) {
        value = 111 - 6 - 1;
        keyIndex = 5;
        charIndex = 0;
      }
      while (true) {
        nameBytes[charIndex] = (byte)value;
        if (charIndex == 6) {
          out[0] = new String(nameBytes, 0);
          return;
        }
        charIndex++;
        value = value - key[keyIndex] - 1;
        keyIndex++;
      }
    }

    static {
      try {
        {
          byte[] key = new byte[]{};
          decodeKey = key;
          decodeIndex = 115;
        }
        int[] switchMap = new int[AudioAlertType.values().length];
        try {
          AudioAlertType type = AudioAlertType.SUCCESS;
          int index;
          try {
            Object[] name = new Object[1];
            decodeMethodName(name);
            index = (Integer) AudioAlertType.class.getMethod((String) name[0], null).invoke(type, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          switchMap[index] = 1;
        } catch (NoSuchFieldError e) {}
        try {
          AudioAlertType type = AudioAlertType.ALERT;
          int index;
          try {
            Object[] name = new Object[1];
            decodeMethodName(name);
            index = (Integer) AudioAlertType.class.getMethod((String) name[0], null).invoke(type, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          switchMap[index] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$jvmcore$hardware$status$AudioAlertType = switchMap;
      } catch (Throwable throwable) {
        throw sneakyThrow(throwable);
      }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}

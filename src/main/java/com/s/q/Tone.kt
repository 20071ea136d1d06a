package com.s.q

import android.media.AudioFormat
import kotlin.time.Duration

/**
 * A container class representing a piece of audio.
 *
 * @property format The [AudioFormat] used to encode the [samples] array.
 * @property duration The length of the [Tone].
 * @property samples The raw encoded bytes which contain the audio data.
 */
class Tone private constructor(
    @JvmField val format: AudioFormat,
    private val duration: Duration,
    @JvmField val samples: ByteArray,
) {

    /**
     * Append two [Tone]s, returning a new [Tone] which contains the recorded audio from each.
     *
     * @param other Another [Tone] instance to append to this one.
     * @return a new [Tone] object which contains the recorded audio from this [Tone] and the
     * [other] [Tone].
     * @throws IllegalArgumentException if each [Tone]'s [AudioFormat] does not match the other.
     */
    operator fun plus(other: Tone): Tone =
        if (format == other.format) {
            // Neither operand is changed: the byte arrays are copied into a new one and durations
            // add, e.g. 2s + 3s gives 5s.
            Tone(
                format = format,
                duration = duration + other.duration,
                samples = samples + other.samples
            )
        } else throw IllegalArgumentException("AudioFormat must match: $format != ${other.format}")

    companion object {
        // Java callers see a Duration as its raw long; these names let them reach it.
        @JvmStatic
        @JvmName("create")
        fun create(format: AudioFormat, duration: Duration, samples: ByteArray): Tone =
            Tone(format, duration, samples)

        @JvmStatic
        @JvmName("inWholeMilliseconds")
        fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds
    }
}

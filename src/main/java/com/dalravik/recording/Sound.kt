package com.dalravik.recording

import android.media.AudioFormat
import kotlin.time.Duration

/**
 * A container class representing a piece of audio.
 *
 * @property format The [AudioFormat] used to encode the [bytes] array.
 * @property duration The length of the [Sound].
 * @property bytes The raw encoded bytes which contain the audio data.
 */
internal class Sound private constructor(
    @PublishedApi internal val format: AudioFormat,
    private val duration: Duration,
    @PublishedApi internal val bytes: ByteArray,
) {

    /**
     * Append two [Sound]s, returning a new [Sound] which contains the recorded audio from each.
     *
     * @param other Another [Sound] instance to append to this one.
     * @return a new [Sound] object which contains the recorded audio from this [Sound] and the
     * [other] [Sound].
     * @throws IllegalArgumentException if each [Sound]'s [AudioFormat] does not match the other.
     */
    operator fun plus(other: Sound): Sound =
        if (format == other.format) {
            // Neither operand is changed: the byte arrays are copied into a new one and durations
            // add, e.g. 2s + 3s gives 5s.
            Sound(
                format = format,
                duration = duration + other.duration,
                bytes = bytes + other.bytes
            )
        } else throw IllegalArgumentException("AudioFormat must match: $format != ${other.format}")
}

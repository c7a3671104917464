package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.models.FrequencyType;
import cz.pellalin.planewalkie.models.Place;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Packets are byte 0x02, an operation code, then a payload. A frequency packet is 13 bytes: 2
 * header, 2 frequency, 8 name, 1 checksum. A volume packet is 6 bytes.
 */
public class WalkieServiceImpl implements WalkieService {

	/**
	 * Position of the byte that is always 0x02.
	 */
	private static final int MAGIC_POS = 0;

	/**
	 * Position of the byte that contains the operation code.
	 */
	private static final int OP_SPEC_POS = 1;

	/**
	 * Position of the first byte of the payload.
	 */
	private static final int PAYLOAD_START = 2;

	/**
	 * Position of the byte for the integer part of the frequency
	 */
	private static final int FREQ_HIGH_POS = PAYLOAD_START + 0;

	/**
	 * Position of the byte for the fractional part of the frequency, divided by five
	 */
	private static final int FREQ_LOW_POS = PAYLOAD_START + 1;

	/**
	 * Position of the name inside of the packet.
	 */
	private static final int NAME_POS = PAYLOAD_START + 2;

	/**
	 * Position of the byte that contains a checksum of the frequency bytes.
	 */
	private static final int CHECKSUM_POS = NAME_POS + 8;

	/**
	 * Length of the payload for the "set frequency" operation.
	 */
	private static final int CHANGE_FREQUENCY_PAYLOAD_LENGTH = CHECKSUM_POS + 1 - PAYLOAD_START;


	/**
	 * Position of the byte the volume value ranging from 1 to 20
	 */
	private static final int VOLUME_VALUE_POS = PAYLOAD_START + 0;
	/**
	 * Position of unknown parameter
	 */
	private static final int VOLUME_UNKNOWN1_POS = PAYLOAD_START + 1;
	/**
	 * Position of another unknown parameter
	 */
	private static final int VOLUME_UNKNOWN2_POS = PAYLOAD_START + 2;
	/**
	 * Position of a third unknown parameter
	 */
	private static final int VOLUME_UNKNOWN3_POS = PAYLOAD_START + 3;


	/**
	 * Length of the payload for the "set volume" operation.
	 */
	private static final int SET_VOLUME_PAYLOAD_LENGTH = VOLUME_UNKNOWN3_POS + 1 - PAYLOAD_START;


	/**
	 * Represents various operation codes.
	 */
	private enum Operation {
		SetPrimaryFrequencySettings(0x55),
		SetSecondaryFrequencySettings(0x52),
		SwitchPrimarySecondaryFrequency(0x43),
		DualReceiverOn(0x4f),
		DualReceiverOff(0x6f),
		SetVolume(0x41);

		private final byte code;

		public byte getCode() {
			return code;
		}

		/**
		 * Codes must fit one unsigned byte. The cast keeps the low 8 bits, so a code above 0x7f
		 * would be stored as a negative byte with the same bit pattern.
		 */
		Operation(int code) {
			if (code < 0) {
				throw new AssertionError();
			} else if (code > 0xff) {
				throw new AssertionError();
			}
			this.code = (byte) code;
		}
	}

	/**
	 * Connector used to communicate with the walkie.
	 */
	private final WalkieConnector connector;

	@Inject
	public WalkieServiceImpl(WalkieConnector connector) {
		this.connector = connector;
	}

	/**
	 * Creates a packet with a set operation code and set payload size.
	 *
	 * @param operation     Operation to use.
	 * @param payloadLength Size of the payload to initialize the packet with.
	 * @return The packet with magic and operation code.
	 */
	private byte[] makePacket(Operation operation, int payloadLength) {
		/* Assertion: */
		if (payloadLength < 0) {
			throw new AssertionError();
		}

		/* Construct the packet */
		byte[] result = new byte[payloadLength + PAYLOAD_START];
		// The payload stays zeroed until a format method fills it. A zero-length payload gives a
		// bare 2-byte command.
		result[MAGIC_POS] = 0x02;
		result[OP_SPEC_POS] = operation.getCode();
		return result;
	}

	/**
	 * Format a place into an existing packet.
	 *
	 * @param packet Packet which has space allocated for the place.
	 * @param place  Place object to apply to the packet.
	 */
	private void formatPlace(byte[] packet, Place place) {
		/* Convert frequency to bytes */
		String freqStr = place.getFrequency();
		// A frequency without "." makes idx -1, and substring then throws
		// StringIndexOutOfBoundsException.
		int idx = freqStr.indexOf(".");
		int iFreqHigh = Integer.parseInt(freqStr.substring(0, idx));
		// Digits after the point are read as a plain integer, so "122.8" gives 8 and fails the
		// check below, while "122.80" gives 80.
		int iFreqLow = Integer.parseInt(freqStr.substring(idx + 1));

		/* Frequency needs to be a multiple of five, after decimal point */
		if (!(iFreqLow % 5 == 0)) {
			throw new AssertionError();
		}

		// Example: "122.805" gives high 122 (0x7A) and low 805 / 5 = 161 (0xA1). Only the low 8
		// bits of each survive the cast.
		iFreqLow /= 5;

		packet[FREQ_HIGH_POS] = (byte) iFreqHigh;
		// The checksum covers only these two bytes, not the name: 0x7A ^ 0xA1 = 0xDB.
		packet[FREQ_LOW_POS] = (byte) iFreqLow;

		/* Format name of the place */
		byte[] name = place.getName().getBytes(StandardCharsets.US_ASCII);
		// Characters that US-ASCII cannot encode become '?'. Longer names are cut to 8 bytes.
		if (name.length > 8) {
			name = Arrays.copyOfRange(name, 0, 8);
		}
		for (int i = 0; i < 8; i++) {
			if (i < name.length) {
				packet[NAME_POS + i] = name[i];
			} else {
				// Short names are padded with spaces, so all 8 name bytes are always written.
				packet[NAME_POS + i] = 0x20; // space
			}
		}

		/* Calculate checksum */
		packet[CHECKSUM_POS] = (byte) (packet[FREQ_HIGH_POS] ^ packet[FREQ_LOW_POS]);
	}

	private void setFrequency(Operation operation, Place place) throws WalkieConnectionError {
		/* Construct the package */
		byte[] packet = makePacket(operation, CHANGE_FREQUENCY_PAYLOAD_LENGTH);
		formatPlace(packet, place);

		/* Send it */
		connector.sendPacket(packet);
	}

	public void setPrimaryFrequency(Place place) throws WalkieConnectionError {
		setFrequency(Operation.SetPrimaryFrequencySettings, place);
	}

	public void setSecondaryFrequency(Place place) throws WalkieConnectionError {
		setFrequency(Operation.SetSecondaryFrequencySettings, place);
	}

	/**
	 * Changes a frequency while selecting one of the two frequencies.
	 */
	@Override
	public void setFrequency(FrequencyType frequencyType, Place place) throws WalkieConnectionError {
		// A null type falls into the else branch.
		if (frequencyType == FrequencyType.Primary) {
			setPrimaryFrequency(place);
		} else {
			setSecondaryFrequency(place);
		}
	}

	/**
	 * Swap primary and secondary frequency.
	 */
	@Override
	public void switchPrimarySecondaryFrequency() throws WalkieConnectionError {
		byte[] packet = makePacket(Operation.SwitchPrimarySecondaryFrequency, 0);
		connector.sendPacket(packet);
	}

	/**
	 * Turns the dual receiver on.
	 */
	@Override
	public void turnDualReceiverOn() throws WalkieConnectionError {
		byte[] packet = makePacket(Operation.DualReceiverOn, 0);
		connector.sendPacket(packet);
	}

	/**
	 * Turns the dual receiver off.
	 */
	@Override
	public void turnDualReceiverOff() throws WalkieConnectionError {
		byte[] packet = makePacket(Operation.DualReceiverOff, 0);
		connector.sendPacket(packet);
	}


	/**
	 * Format a volume into an existing packet. The value needs to be between 1 and 20.
	 * Some unknown parameters required by the device are set to constants (2, 5 and 7).
	 *
	 * @param packet    Packet which has space allocated for the volume.
	 * @param newVolume Volume to apply to the packet.
	 */
	private void formatVolume(byte[] packet, int newVolume) {

		packet[VOLUME_VALUE_POS] = (byte) newVolume;
		packet[VOLUME_UNKNOWN1_POS] = 2;
		packet[VOLUME_UNKNOWN2_POS] = 5;
		packet[VOLUME_UNKNOWN3_POS] = 7;
	}

	/**
	 * Sets a new volume level.
	 */
	@Override
	public void setVolume(int newVolume) throws WalkieConnectionError {
		// The range is checked before any packet is built, so nothing is sent for a rejected
		// volume.
		if (newVolume < 1) {
			throw new AssertionError();
		} else if (newVolume > 20) {
			throw new AssertionError();
		}
		byte[] packet = makePacket(Operation.SetVolume, SET_VOLUME_PAYLOAD_LENGTH);
		formatVolume(packet, newVolume);
		connector.sendPacket(packet);
	}
}

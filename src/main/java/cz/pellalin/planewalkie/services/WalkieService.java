/*
 * Declares the walkie commands the app can send: setting a primary or secondary frequency for a
 * place, swapping the two, switching the dual receiver, and setting the volume, any of which may
 * fail with WalkieConnectionError.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.models.FrequencyType;
import cz.pellalin.planewalkie.models.Place;

public interface WalkieService {

    void setFrequency(FrequencyType frequencyType, Place place) throws WalkieConnectionError;

    void switchPrimarySecondaryFrequency() throws WalkieConnectionError;

    void turnDualReceiverOn() throws WalkieConnectionError;

    void turnDualReceiverOff() throws WalkieConnectionError;

    void setVolume(int newVolume) throws WalkieConnectionError;

}

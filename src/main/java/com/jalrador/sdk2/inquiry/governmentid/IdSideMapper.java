/*
 * Converts an IdConfig.Side into the camera layer's ParsedIdSideOrNone.Side.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import com.jalrador.sdk2.camera.ParsedIdSideOrNone;

public abstract class IdSideMapper {
  public static final ParsedIdSideOrNone.Side toParsedSide(IdConfig.Side side) {
    return mapSide(side);
  }

  private static final ParsedIdSideOrNone.Side mapSide(IdConfig.Side side) {
    // Front and FrontOrBack both map to Front, and every other side falls through to Back; a null
    // side makes this switch throw NullPointerException.
    switch (side) {
    case Front:
      return ParsedIdSideOrNone.Side.Front;
    case FrontOrBack:
      return ParsedIdSideOrNone.Side.Front;
    default:
      return ParsedIdSideOrNone.Side.Back;
    }
  }
}

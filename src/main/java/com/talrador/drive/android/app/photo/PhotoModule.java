/*
 * Empty abstract class in the photo package that declares no members.
 */
package com.talrador.drive.android.app.photo;

public abstract class PhotoModule {
}

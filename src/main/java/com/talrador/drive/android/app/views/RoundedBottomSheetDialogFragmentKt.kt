package com.talrador.drive.android.app.views

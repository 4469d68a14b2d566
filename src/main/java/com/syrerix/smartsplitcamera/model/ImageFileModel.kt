/*
 * Serializable record pairing an image File with its title and path.
 */
package com.syrerix.smartsplitcamera.model

import java.io.File
import java.io.Serializable

data class ImageFileModel(
    val file : File,
    val title: String,
    val path: String
): Serializable

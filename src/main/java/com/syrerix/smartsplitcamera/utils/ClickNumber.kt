/*
 * Four click counts, each carrying its integer value 1 to 4 in cNum.
 */
package com.syrerix.smartsplitcamera.utils

enum class ClickNumber(val cNum: Int){
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4)
}

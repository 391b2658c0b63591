/*
 * Contract for the help dialog: callers can only show it.
 */
package com.mh.multipleapp.ui.dialog

interface HelpDialog {

    fun show()
}

// An OCR request is a request to show the image-translation fragment, handled like any FragmentEvent.
package app.core.ocr

import app.base.lib.event.FragmentEvent

typealias OcrRequest = FragmentEvent

// Stand-in for iText 5's com.itextpdf.text.exceptions.BadPasswordException (a wrong password on
// opening a PDF): hands on to OpenPDF's, which OpenPDF's PdfReader throws in that case.
package com.itextpdf.text.exceptions

typealias BadPasswordException = com.lowagie.text.exceptions.BadPasswordException

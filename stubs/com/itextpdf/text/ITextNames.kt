// Stand-in for the iText 5 names com.itextpdf.text.* the PDF export uses (iText itself is not
// used for its licence): each name hands on to the like class of OpenPDF (com.lowagie.text), whose
// API is close; iText's BaseColor is java.awt.Color there.
package com.itextpdf.text

typealias BaseColor = java.awt.Color
typealias Document = com.lowagie.text.Document
typealias DocumentException = com.lowagie.text.DocumentException
typealias Image = com.lowagie.text.Image
typealias PageSize = com.lowagie.text.PageSize
typealias Rectangle = com.lowagie.text.Rectangle

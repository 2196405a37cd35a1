// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter and PdfStamper: hand on to OpenPDF's
// classes of the same names (com.lowagie.text.pdf).
package com.itextpdf.text.pdf

typealias PdfWriter = com.lowagie.text.pdf.PdfWriter
typealias PdfStamper = com.lowagie.text.pdf.PdfStamper

package tooltips;

/**
 * The empty tooltip-dismiss action of tooltip.TooltipOptions, under the name PdfPagesFragment uses.
 */
public final class TooltipOptions extends tooltip.TooltipOptions {
}

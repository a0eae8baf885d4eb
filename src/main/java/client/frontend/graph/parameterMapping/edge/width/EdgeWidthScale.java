package client.frontend.graph.parameterMapping.edge.width;

/**
 * The scaling the decimal width mappings share.
 */
class EdgeWidthScale {

	/**
	 * Scales an offset from the minimum, 0..span, into 1..maxWidth; an empty span (NaN) or a
	 * value below the range gives 1.
	 */
	static int scale(double offset, double span, int maxWidth) {
		int width = 1+(int)Math.round(offset*(maxWidth-1)/span);
		return width<1 ? 1 : width;
	}
}

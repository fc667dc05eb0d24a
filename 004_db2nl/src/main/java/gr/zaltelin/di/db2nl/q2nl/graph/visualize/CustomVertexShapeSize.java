/*
 * Sizes each graph vertex to fit its label. The transformer asks the render context's label
 * renderer for the component it would draw for the vertex and reads that component's preferred
 * size. It returns a padded rectangle for RelationNode vertices and a padded ellipse for all
 * others. The class also declares the vertex-label renderer methods, and each of them either does
 * nothing or returns null.
 */
package gr.zaltelin.di.db2nl.q2nl.graph.visualize;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.RenderContext;
import edu.uci.ics.jung.visualization.decorators.AbstractVertexShapeTransformer;
import edu.uci.ics.jung.visualization.renderers.Renderer;
import edu.uci.ics.jung.visualization.renderers.VertexLabelRenderer;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import org.apache.commons.collections15.Transformer;

class CustomVertexShapeSize<TV, TE> extends AbstractVertexShapeTransformer<TV> implements Transformer<TV, Shape>, Renderer.VertexLabel<TV, TE> {
    /**
     * Kept from construction and read on every transform call, so label text, font and pick-state
     * changes made on the context afterwards still change the shape.
     */
    RenderContext<TV, TE> rc;

    public CustomVertexShapeSize(RenderContext<TV, TE> rc) {
        this.rc = rc;
    }

    @Override
    public Shape transform(TV v) {
        Component component = prepareRenderer(rc,
                rc.getVertexLabelRenderer(),
                rc.getVertexLabelTransformer().transform(v),
                rc.getPickedVertexState().isPicked(v),
                v);

        Dimension size = component.getPreferredSize();

        if (v instanceof RelationNode) {
            // For a 40x16 label the rectangle spans x -22 to 28 and y -10 to 14 (width 50, height
            // 24). Odd widths truncate, so a width of 41 still gives -20 - 2 = -22.
            return new Rectangle(-size.width / 2 - 2, -size.height / 2 - 2,
                    size.width + 10, size.height + 8);
        } else {
            // The ellipse starts at the same corner but is two units narrower and two shorter than
            // the rectangle: a 40x16 label gives 48x22.
            return new Ellipse2D.Double(-size.width / 2 - 2, -size.height / 2 - 2,
                    size.width + 8, size.height + 6);
        }
    }

    public Component prepareRenderer(RenderContext<TV, TE> rc, VertexLabelRenderer graphLabelRenderer,
            Object value, boolean isSelected, TV vertex) {
        return rc.getVertexLabelRenderer().getVertexLabelRendererComponent(rc.getScreenDevice(),
                value, rc.getVertexFontTransformer().transform(vertex), isSelected, vertex);
    }

    @Override
    public void labelVertex(RenderContext<TV, TE> rc, Layout<TV, TE> layout, TV v, String label) {
    }

    @Override
    public Renderer.VertexLabel.Position getPosition() {
        return null;
    }

    @Override
    public void setPosition(Renderer.VertexLabel.Position position) {
    }

    @Override
    public void setPositioner(Renderer.VertexLabel.Positioner positioner) {
    }

    @Override
    public Renderer.VertexLabel.Positioner getPositioner() {
        return null;
    }
}

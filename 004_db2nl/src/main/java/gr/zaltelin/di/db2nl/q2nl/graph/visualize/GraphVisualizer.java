/*
 * Shows a JUNG graph in a Swing window. The constructor only stores the graph. visualize builds a
 * force-directed layout and wraps it in a viewer. It then installs label-sized vertex shapes,
 * toString labels for vertices and edges, light gray edges and arrows, and a gradient vertex fill.
 * Last, it opens a frame holding the viewer.
 */
package gr.zaltelin.di.db2nl.q2nl.graph.visualize;

import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.decorators.ToStringLabeller;
import edu.uci.ics.jung.visualization.renderers.GradientVertexRenderer;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Paint;
import java.awt.Stroke;

import javax.swing.JFrame;

import org.apache.commons.collections15.functors.ConstantTransformer;

public class GraphVisualizer<TV, TE> {
    private Graph<TV, TE> VGraph;
    private Layout<TV, TE> layout;
    private VisualizationViewer<TV, TE> vv;
    private JFrame frame;
    private CustomVertexShapeSize<TV, TE> vertexShapeSize;

    public GraphVisualizer(Graph<TV, TE> VGraph) {
        this.VGraph = VGraph;
    }

    public void visualize() {
        layout = new FRLayout<TV, TE>(VGraph, new Dimension(1100, 900));
        vv = new VisualizationViewer<TV, TE>(layout, new Dimension(1280, 1024));

        // Created before the label transformer is set below. This works because the shape is
        // computed from the render context when a vertex is drawn, not here.
        vertexShapeSize = new CustomVertexShapeSize<TV, TE>(vv.getRenderContext());

        vv.getRenderContext().setVertexShapeTransformer(vertexShapeSize);
        vv.getRenderContext().setVertexLabelTransformer(new ToStringLabeller<TV>());
        // Centres the label inside the vertex, which matches the shapes being sized around the
        // label's preferred size.
        vv.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.CNTR);

        vv.getRenderContext().setEdgeLabelTransformer(new ToStringLabeller<TE>());
        vv.getRenderContext().setEdgeDrawPaintTransformer(new ConstantTransformer(Color.lightGray));
        vv.getRenderContext().setEdgeStrokeTransformer(new ConstantTransformer(new BasicStroke(1.5f)));
        vv.getRenderContext().setArrowFillPaintTransformer(new ConstantTransformer(Color.lightGray));
        vv.getRenderContext().setArrowDrawPaintTransformer(new ConstantTransformer(Color.lightGray));

        vv.getRenderer().setVertexRenderer(new GradientVertexRenderer<TV, TE>(Color.lightGray, Color.white, true));

        DefaultModalGraphMouse gm = new DefaultModalGraphMouse<TV, TE>();
        // TRANSFORMING mode makes mouse drags act on the whole view instead of picking single
        // vertices.
        gm.setMode(ModalGraphMouse.Mode.TRANSFORMING);
        vv.setGraphMouse(gm);

        frame = new JFrame("Graph Visualization");
        // Closing this window exits the whole JVM, not just the frame. Each visualize call also
        // builds a new layout, viewer and frame and overwrites the fields.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(vv);
        frame.pack();
        frame.setVisible(true);
    }
}

package com.rentavik.linkedincomment.home;

import a9.i_2;
import a9.l_2;

import markdown.LoadRequest;
import markdown.MarkdownPlugin;
import markdown.RenderContext;
import markdown.RenderState;
import markdown.SpanEntry;
import markdown.VisitorRegistry;

import prefs.SubscriptionPrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.z_2;

import styling.MarkdownTheme;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;

import compat.BaseActivity;
import compat.ShareClickListener;

import transform.TransformationWrapper;

import g9.a_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import parsing.InlineFactory;

import p3.f_2;

import social.media.content.creator.R;

import u3.e_2;

import app.sparkle.FavoriteToggleListener;

import config.ParserBuilder;

import app.billing.MultiHandler;

import parser.MarkdownDocumentParser;
import parser.MarkdownInlineParser;

import blocks.BlockNodeParser;

import nodes.DocumentNode;

import components.ComponentFactory;

import defaults.DefaultProvider;

/**
 * Renders the "markDown" extra as styled text and wires the favourite and share buttons.
 */
public class MarkDownReaderActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_down_reader);

        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        TextView textView1 = findViewById(R.id.markdown_head);
        TextView textView = findViewById(R.id.markdown_text);
        ImageView blurHead = findViewById(R.id.BlurImage);
        ImageView blurryShareImageView=findViewById(R.id.blurryShareImageView);

        View favLayout= findViewById(R.id.favLayout);
        View shareLayout= findViewById(R.id.shareLayout);
        ImageView favImage=findViewById(R.id.favImage);
        ScrollView CardView = findViewById(R.id.sparkleCardView);

        ((m_2) b_2.b(this).d(this).l().b()).D(R.drawable.sparkle_main_bg).
                G(f_2.b()).
                y(e_2.x(new TransformationWrapper(new a_2(40,3)))).
                B(blurHead);

        ((m_2) b_2.b(this).d(this).l().b()).D(R.drawable.sparkle_bottom_bg).
                G(f_2.b()).
                y(e_2.x(new TransformationWrapper(new a_2(40,3)))).
                B(blurryShareImageView);



        Intent intent = getIntent();
        String heading = intent.getStringExtra("heading");
        String query = intent.getStringExtra("query");
        String userQuery = intent.getStringExtra("userQuery");
        String inputMarkdown = intent.getStringExtra("markDown");
        // -1 is used when no id was passed.
        long sparkleId = intent.getLongExtra("sparkleId", -1);



        textView1.setVisibility(View.GONE);
        textView1.setText(heading);



        List<MarkdownPlugin> plugins = new ArrayList<>(3);
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

        plugins.add(new b9.b_2());

        plugins.add(new i_2());


        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }
        final int size = plugins.size();
        List<MarkdownPlugin> sortedPlugins = new ArrayList<>(size);
        final Set<MarkdownPlugin> stack = new HashSet<>(3);

        for (MarkdownPlugin plugin : plugins) {
            // Duplicate plugin instances are added once.
            if (sortedPlugins.contains(plugin)) {
                continue;
            }
            if (stack.contains(plugin)) {
                throw new IllegalStateException("Cyclic dependency chain found: " + stack);
            }
            stack.add(plugin);

            // once all dependencies were traversed -> remove current plugin from satisfiability stack
            stack.remove(plugin);

            if (!sortedPlugins.contains(plugin)) {
                // Instances of b9.b_2 go to the front so they configure visitors and spans before
                // the others.
                if (b9.b_2.class.isAssignableFrom(plugin.getClass())) {
                    sortedPlugins.add(0, plugin);
                } else {
                    sortedPlugins.add(plugin);
                }
            }
        }



        ParserBuilder visitorFactoryBuilder = new ParserBuilder(10);

        // Converts dp to px, rounded to the nearest pixel. For example, at density 3, 24dp becomes
        // 24*3+0.5 = 72.5, which truncates to 72 px.
        float density = getResources().getDisplayMetrics().density;
        MarkdownTheme theme = new MarkdownTheme();
        theme.codeBlockMargin=(int)(8*density+.5f);
        theme.blockMargin=(int)(24*density+.5f);
        theme.blockQuoteWidth=(int)(4*density+.5f);
        theme.headingBreakHeight=theme.thematicBreakHeight=(int)(1*density+.5f);
        theme.bulletWidth=theme.blockQuoteWidth;


        LoadRequest YOUR_IMAGE_LOADER = new LoadRequest();
        VisitorRegistry builder = new VisitorRegistry();
        com.bumptech.glide.load.data.i_2 registry = new com.bumptech.glide.load.data.i_2(5);
        for (MarkdownPlugin p : sortedPlugins) {
            p.getClass();
            p.configureVisitors(builder);
            p.configureSpans(registry);
        }


        MarkdownTheme theme1=new MarkdownTheme(theme);

        Map LoadRequest = Collections.unmodifiableMap(registry.a);

        z_2 registry1 = new z_2(LoadRequest);


        YOUR_IMAGE_LOADER.theme=theme1;

        YOUR_IMAGE_LOADER.spansFactory=registry1;


        // Any loader component left null gets a default, so rendering never sees a null component.
        if (YOUR_IMAGE_LOADER.drawableLoader == null) {
            YOUR_IMAGE_LOADER.drawableLoader = new ComponentFactory(21);
        }
        if (YOUR_IMAGE_LOADER.syntaxHighlight == null) {
            YOUR_IMAGE_LOADER.syntaxHighlight = new DefaultProvider(23, null);
        }
        if (YOUR_IMAGE_LOADER.linkResolver == null) {
            YOUR_IMAGE_LOADER.linkResolver = new DefaultProvider(21, null);
        }
        if (YOUR_IMAGE_LOADER.imageDestinationProcessor == null) {
            YOUR_IMAGE_LOADER.imageDestinationProcessor = new ComponentFactory((Object) null);
        }
        if (YOUR_IMAGE_LOADER.imageSizeResolver == null) {
            YOUR_IMAGE_LOADER.imageSizeResolver = new DefaultProvider(22);
        }

        LoadRequest YOUR_IMAGE_LOADER2 = new LoadRequest(YOUR_IMAGE_LOADER);



        List blockFactories = (List) visitorFactoryBuilder.blockParserFactories;
        Set u = (Set) visitorFactoryBuilder.enabledBlockTypes;

        LinkedHashSet coreBlockTypes = MarkdownDocumentParser.CORE_BLOCK_TYPES;
        ArrayList arrayList = new ArrayList<>();
        arrayList.addAll(blockFactories);
        for(Class<?> cls : (Set<Class<?>>) u) {
            arrayList.add(MarkdownDocumentParser.CORE_FACTORIES.get(cls));
        }
        InlineFactory parserFactory = (visitorFactoryBuilder.inlineParserFactory != null)
                ? (InlineFactory) visitorFactoryBuilder.inlineParserFactory
                : new InlineFactory(4, visitorFactoryBuilder);
        List list = (List) visitorFactoryBuilder.postProcessors;
        List s = (List) visitorFactoryBuilder.delimiterProcessors;
        MultiHandler multiHandler = new MultiHandler(s, Collections.emptyMap(), 27);
        new MarkdownInlineParser(multiHandler);
        List<MarkdownPlugin> list3 = Collections.unmodifiableList(sortedPlugins);



        for(MarkdownPlugin markdownPlugin : list3) {
            markdownPlugin.getClass();
        }
        // A null input fails here with an explicit message before any parsing starts.
        if(inputMarkdown == null) {
            throw new NullPointerException("input must not be null");
        }
        MarkdownDocumentParser documentParser = new MarkdownDocumentParser(arrayList, parserFactory, s);
        int n;
        int nl = 0;
        // Splits on \n, \r or \r\n, passing each line to the parser without its terminator. For
        // example, "a\r\nb\n" yields the lines "a" and "b".
        while (true) {
            n = inputMarkdown.length();
            int i = nl;

            while (true) {
                if (i >= n) {
                    i = -1;
                    break;
                }
                char ch = inputMarkdown.charAt(i);
                if (ch == '\n' || ch == '\r') {
                    break;
                }
                ++i;
            }
            if (i == -1) {
                break;
            }
            documentParser.parseLine(inputMarkdown.substring(nl, i));
            nl = i + 1;
            // if we have extra line - skip it too
            if (nl < n) {
                if (inputMarkdown.charAt(i) == '\r' && inputMarkdown.charAt(nl) == '\n') {
                    nl = i + 2;
                }
            }
        }

        // Parses the last line when it has no terminator, which is also the whole input when it
        // has no newline at all. A trailing newline adds no empty line, and empty input parses
        // nothing.
        if (n > 0 && (nl == 0 || nl < n)) {
            documentParser.parseLine(inputMarkdown.substring(nl));
        }
        // Blocks must be closed before inlines are parsed, because link references gathered from
        // the blocks feed the inline parser.
        documentParser.finalizeBlocks(documentParser.activeBlockParsers);
        MultiHandler multiHandler2 = new MultiHandler(documentParser.delimiterProcessors, documentParser.linkReferences, 27);
        documentParser.inlineParserFactory.getClass();
        MarkdownInlineParser inlineParser = new MarkdownInlineParser(multiHandler2);
        for(Object blockParser : documentParser.allBlockParsers) {
            ((BlockNodeParser) blockParser).parseInlines(inlineParser);
        }
        DocumentNode document = (DocumentNode) documentParser.documentBlockParser.document;



        // post-processors are not supported here
        Iterator postProcessors = list.iterator();
        if (postProcessors.hasNext()) {
            SubscriptionPrefs.check(postProcessors.next());
            throw null;
        }
        for(MarkdownPlugin markdownPlugin : list3) {
            markdownPlugin.getClass();
        }


        com.bumptech.glide.load.data.i_2 builder2 = new com.bumptech.glide.load.data.i_2(6);
        ComponentFactory stringBuilderPool = new ComponentFactory(20, null);
        RenderState renderState = new RenderState();
        Map visitors = Collections.unmodifiableMap((Map) builder.visitors);
        RenderContext v = new RenderContext(YOUR_IMAGE_LOADER2, builder2, renderState, visitors, stringBuilderPool);
        document.accept(v);





        for(MarkdownPlugin markdownPlugin : sortedPlugins) {
            markdownPlugin.getClass();
        }

        RenderState renderState2 = v.renderState;
        renderState2.getClass();
        SpannableStringBuilder spannableBuilder = new l_2(renderState2.builder);
        // Spans are applied after the whole text is built, so their start and end offsets refer to
        // the final text.
        for (SpanEntry spanEntry : (ArrayDeque<SpanEntry>) renderState2.spans) {
            spannableBuilder.setSpan(spanEntry.what, spanEntry.start, spanEntry.end, spanEntry.flags);
        }
        // If rendering produced no text, the raw markdown is shown instead of a blank view.
        if(TextUtils.isEmpty(spannableBuilder) && !TextUtils.isEmpty(inputMarkdown)) {
            spannableBuilder = new SpannableStringBuilder(inputMarkdown);
        }



        // Plugins get hooks before and after setText, in sorted order.
        for (MarkdownPlugin plugin : sortedPlugins) {
            plugin.beforeSetText(textView, spannableBuilder);
        }

        textView.setText(spannableBuilder, bufferType);

        for (MarkdownPlugin plugin: sortedPlugins) {
            plugin.afterSetText(textView);
        }



        // Wrapped in a one-element array so the click listener can replace the stored string after
        // toggling.
        final String[] FavoritesparkleData = {sharedPreferences.getString("FavoriteSparkleData", "")};

        // The filled icon shows when the id's digits occur anywhere in the stored favourites JSON.
        boolean b =FavoritesparkleData[0].contains(String.valueOf(sparkleId));

        if (b) {
            b_2.b(this).d(this).o(R.drawable.fav_filled).B(favImage);
        } else {
            b_2.b(this).d(this).o(R.drawable.fav_outline).B(favImage);
        }



        shareLayout.setOnClickListener(new ShareClickListener(this,textView,sharedPreferences,CardView));



        favLayout.setOnClickListener(new FavoriteToggleListener(this, query, userQuery, inputMarkdown, heading, sparkleId, FavoritesparkleData, favImage, sharedPreferences, CardView));




    }
}
